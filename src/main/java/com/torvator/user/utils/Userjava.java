package com.torvator.user.utils;

import java.io.Serializable;

/**
 * The session's user (Sessionjava.user); nothing reads its details yet.
 */
public class Userjava implements Serializable {
}
