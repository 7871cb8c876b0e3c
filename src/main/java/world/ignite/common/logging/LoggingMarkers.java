/*
 * Defines named SLF4J markers, one per error source (data stores, messaging, payment gateways,
 * SMS, HTTP, cloud services and partners), as shared constants so log calls can tag an error and
 * logging configuration can filter or route it by marker name.
 */
package world.ignite.common.logging;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Shared static markers used to segregate error logs by source.
 */
public class LoggingMarkers {
  public static final Marker REDIS_ERROR = MarkerFactory.getMarker("REDIS_ERROR");

  public static final Marker MONGO_ERROR = MarkerFactory.getMarker("MONGO_ERROR");

  public static final Marker CASSANDRA_ERROR = MarkerFactory.getMarker("CASSANDRA_ERROR");

  public static final Marker JMS_ERROR = MarkerFactory.getMarker("JMS_ERROR");

  public static final Marker APPLICATION_ERROR = MarkerFactory.getMarker("APPLICATION_ERROR");

  /**
   * Kept apart from APPLICATION_ERROR so logs of an invalid use case can be filtered separately
   * from other application errors.
   */
  public static final Marker APPLICATION_INVALID_USECASE = MarkerFactory.getMarker("APPLICATION_INVALID_USECASE");

  /**
   * Payment gateway errors.
   */
  public static final Marker PG_IBM_ERROR = MarkerFactory.getMarker("PG_IBM_ERROR");
  /**
   * Each payment gateway gets its own marker, so one gateway's failures can be filtered apart from
   * another's.
   */
  public static final Marker PG_SMART_API_ERROR = MarkerFactory.getMarker("PG_SMART_API_ERROR");
  public static final Marker PG_IPAYY_ERROR = MarkerFactory.getMarker("PG_IPAYY_ERROR");
  public static final Marker PG_PAYTM_ERROR = MarkerFactory.getMarker("PG_PAYTM_ERROR");

  public static final Marker SMS_ERROR = MarkerFactory.getMarker("SMS_ERROR");
  public static final Marker TWILIO_ERROR = MarkerFactory.getMarker("TWILIO_ERROR");

  public static final Marker NDS_ERROR = MarkerFactory.getMarker("NDS_ERROR");

  public static final Marker ESB_ERROR = MarkerFactory.getMarker("ESB_ERROR");

  public static final Marker COMPTEL_ERROR = MarkerFactory.getMarker("COMPTEL_ERROR");

  public static final Marker HTTP_ERROR = MarkerFactory.getMarker("HTTP_ERROR");

  /**
   * Errors from third-party service partners.
   */
  public static final Marker SERVICE_PARTNER_ERROR = MarkerFactory.getMarker("SERVICE_PARTNER_ERROR");

  public static final Marker AWS_ERROR = MarkerFactory.getMarker("AWS_ERROR");
  public static final Marker KAFKA_ERROR = MarkerFactory.getMarker("KAFKA_ERROR");

}
