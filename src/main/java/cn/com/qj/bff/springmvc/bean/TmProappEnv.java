/*
 * Serializable bean carrying two independent strings, proappEnvDomain and proappEnvDes, each with
 * a plain getter and setter; no validation or defaults are applied.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

public class TmProappEnv implements Serializable {

	private static final long serialVersionUID = 2728230641289375619L;

	private String proappEnvDomain;

	private String proappEnvDes;

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}
}
