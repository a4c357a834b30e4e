/*
 * Log tags shared by the download code's log lines.
 */
package com.es.common;

final class LogTags {
	static final String DOWNLOAD_TAG = "download";
}
