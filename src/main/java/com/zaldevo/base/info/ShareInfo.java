/*
 * Holds what is to be shared as public strings: name, url, title, description and message.
 */
package com.zaldevo.base.info;

public class ShareInfo {
	public String name;
	public String url;
	public String title;
	public String description;
	/**
	 * message starts as an empty string while the other fields start null. setMessage returns
	 * void, so it can only close a setter chain.
	 */
	public String message = "";
	public ShareInfo setName(String name) {
		this.name = name;
		return this;
	}
	public ShareInfo setUrl(String url) {
		this.url = url;
		return this;
	}

	public ShareInfo setTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareInfo setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public void setMessage(String message){
		this.message = message;
	}

}
