/*
 * Converts a response body string into T in two separate ways.
 */
package com.belvilio.waibao;

public interface BodyStringTransformer<T> {
	T transform(String body);
	T transform1(String body);
}
