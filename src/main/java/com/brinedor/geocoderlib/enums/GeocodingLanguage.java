package com.brinedor.geocoderlib.enums;

/**
 * The languages an address can be asked in. toString gives the code the geocoding service takes:
 * a language ("en"), or a language and a country ("zh-CN").
 */
public enum GeocodingLanguage {
	/**
	 * Requests carry the code, not the constant name, so PT_BR sends "pt-BR". New codes must be in
	 * the form the service takes.
	 */
	AR("ar"), DE("de"), EN("en"), ES("es"), FR("fr"), IT("it"), JA("ja"), KO("ko"), NL("nl"),
	PT_BR("pt-BR"), PT("pt"), RU("ru"), TH("th"), TR("tr"), ZH_CN("zh-CN"), ZH_TW("zh-TW");

	private final String code;

	GeocodingLanguage(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
