/*
 * Empty `Serializable` root for bean classes, with a fixed `serialVersionUID`.
 */
package com.belvilio.common.http.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
	private static final long serialVersionUID = 4602782616786974191L;

}
