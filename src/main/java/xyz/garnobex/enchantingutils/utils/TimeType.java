/*
 * Names the four XPKit.Type values that ConfigUtils maps to xpkitType.
 */
package xyz.garnobex.enchantingutils.utils;

public enum TimeType {

	HOURLY,
	DAILY,
	MONTHLY,
	LIFETIME,
	;
}
