/*
 * Serializable bean holding a ptradeSeqno, a BigDecimal orderAmount and a list of PayChannel
 * entries, with accessors only.
 */
package cn.com.qj.bff.domain.pay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PayInfo implements Serializable {

	private static final long serialVersionUID = 2058331227076944944L;

	private String ptradeSeqno;

	/**
	 * Stored on its own; nothing here relates it to payChannelList.
	 */
	private BigDecimal orderAmount;

	private List<PayChannel> payChannelList;

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public List<PayChannel> getPayChannelList() {
		return payChannelList;
	}

	/**
	 * Stores the given list reference as is; null or an empty list is accepted.
	 */
	public void setPayChannelList(List<PayChannel> payChannelList) {
		this.payChannelList = payChannelList;
	}
}
