/*
 * Stores one user's offer state as a MongoDB document in the userOfferData collection, keyed by
 * uid and holding the msisdn. Per-service data sits in a map keyed by the service's name string
 * and is reached through the service enum.
 */
package in.dalvetix.common.offer.dto;

import java.util.HashMap;
import java.util.Map;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import world.ignite.common.dto.enums.WynkService;

@Document(collection = "userOfferData")
public class UserOfferData {

	@Id
	private String uid;
	
	private String msisdn;
	
	/**
	 * Created on the first set; null until then.
	 */
	private Map<String, ServiceOfferData> serviceOfferData;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public ServiceOfferData getServiceOfferData(WynkService service) {
		if (null == serviceOfferData) {
			return null;
		}
		// Returns null both when no service has data yet and when this service has no entry.
		return serviceOfferData.get(service.getName());
	}

	public void setServiceOfferData(WynkService service, ServiceOfferData serviceOfferData) {
		if (null == this.serviceOfferData) {
			this.serviceOfferData = new HashMap<>();
		}
		// Setting a service again replaces its previous entry.
		this.serviceOfferData.put(service.getName(), serviceOfferData);
	}

	@Override
	public String toString() {
		return "UserOfferData [uid=" + uid + ", serviceOfferData=" + serviceOfferData + ", msisdn = "+ msisdn +" ]";
	}
}
