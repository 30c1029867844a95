package com.talrera.util;

/** Short name of DateFormatUtil used by the customer-service screens (applyFormat, formatDate). */
public class T extends DateFormatUtil {
}
