/*
 * Stand-in for the ad SDK's AdRequest (com.google.ads), which no public registry serves.
 * An ad service is not rebuilt here: a request carries nothing and is never sent.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
