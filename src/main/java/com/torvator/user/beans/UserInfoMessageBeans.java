/*
 * A Serializable type with no fields or methods, so its instances carry no data.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class UserInfoMessageBeans implements Serializable {
}
