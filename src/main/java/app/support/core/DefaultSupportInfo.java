/*
 * Memberless SupportInfo, used as LocaleConfig.Builder's default support value.
 */
package app.support.core;

public class DefaultSupportInfo implements SupportInfo {
}
