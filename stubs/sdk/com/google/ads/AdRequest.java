// Stand-in for the Google Mobile Ads SDK (com.google.ads), which no registry serves: an ad request.
package com.google.ads;

public class AdRequest {
	public enum Gender { UNKNOWN, MALE, FEMALE }

	private Gender gender = Gender.UNKNOWN;

	public void setGender(Gender gender) {
		this.gender = gender;
	}
}
