package com.openfeint.api;

/**
 * Stand-in for the OpenFeint social service's settings (the service is gone): the app's name and
 * keys.
 */
public class OpenFeintSettings {

	public final String name, key, secret, id;

	public OpenFeintSettings(String name, String key, String secret, String id) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.id = id;
	}
}
