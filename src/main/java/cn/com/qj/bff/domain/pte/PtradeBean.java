/*
 * Groups a ptrade sequence number, a tenant code and an fchannelMode with a list of
 * PtePtradeParticipantDomain entries in one serializable bean.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;
import java.util.List;

public class PtradeBean implements Serializable {

	private static final long serialVersionUID = -2885144659732455170L;

	private String ptradeSeqno;

	private String tenantCode;

	private String fchannelMode;

	/**
	 * setPartList keeps the caller's list itself, so it may be null, empty or changed after
	 * setting; Java serialization needs the list and its elements to be Serializable.
	 */
	private List<PtePtradeParticipantDomain> partList;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getFchannelMode() {
		return fchannelMode;
	}

	public void setFchannelMode(String fchannelMode) {
		this.fchannelMode = fchannelMode;
	}

	public List<PtePtradeParticipantDomain> getPartList() {
		return partList;
	}

	public void setPartList(List<PtePtradeParticipantDomain> partList) {
		this.partList = partList;
	}
}
