package com.brinedor.weather;

/**
 * Common type of the models parsed from a weather service reply; each one builds itself with a
 * static initWithJsonObject(JSONObject).
 */
public abstract class BaseModel {
}
