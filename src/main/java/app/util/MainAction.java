/*
 * Three main actions: start booking, payment and download.
 */
package app.util;

public enum MainAction {
    START_BOOKING, PAYMENT, DOWNLOAD
}
