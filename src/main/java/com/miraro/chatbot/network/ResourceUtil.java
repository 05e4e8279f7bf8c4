/*
 * Looks up Android resource ids by name in the host app's package and reads strings in a chosen
 * locale. getResourceId keeps one Resources object and the package name from the first context it
 * sees, switching that Resources to the SDK language on first use; clearResourceCache makes the
 * next lookup repeat that switch. getLocalizedString and setLocale change the locale of the
 * context's Resources through applyLocale, with getLocalizedString restoring the original locale
 * afterwards.
 */
package com.miraro.chatbot.network;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.miraro.chatbot.lang.ElvaSettings;

import java.util.Locale;

/**
 * A common class for different resource ids related with its package name
 */
public final class ResourceUtil {
    
	/**
	 * Set on the first getResourceId call and reused until clearResourceCache; it is the context's
	 * own Resources, so its locale change affects that context.
	 */
	private static Resources cachedResources = null;
	private static String packageName = null;
	public static void clearResourceCache() {
		cachedResources = null;
	}
	
	public static int getResourceId(Context context, String typeName, String memberName){
		if(packageName == null){
			packageName = context.getPackageName();
		}
		int resOut = 0;
		if(cachedResources == null){
			cachedResources = context.getResources();
			try {
				Configuration config = cachedResources.getConfiguration();
				DisplayMetrics dm = cachedResources.getDisplayMetrics();
				// The SDK language is normalised and converted to a Locale before being applied to
				// the cached Resources; any error is only printed and the lookup goes ahead.
				String currentLocale = ChatUtils.normalizeLocaleForApp(ElvaSettings.getInstance().getLanguage());
				config.locale = toLocale(currentLocale);
				cachedResources.updateConfiguration(config, dm);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		try {
			// getIdentifier returns 0 for an unknown name, the same value used after
			// NotFoundException.
			resOut = cachedResources.getIdentifier(memberName, typeName, packageName);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			resOut = 0;
		}
		return resOut;		
		
	}

	public static int getLayoutId(Context context, String memberName){
		return context.getResources().getIdentifier(memberName, "layout", context.getPackageName()); 
	}

	public static int getDrawableId(Context context,String memberName){
		return context.getResources().getIdentifier(memberName, "drawable", context.getPackageName());
	}

	public static int getStyleId(Context context,String memberName){
		return context.getResources().getIdentifier(memberName, "style", context.getPackageName());
	}

	/**
	 * Returns the string for resId in langCode's locale by building a separate Resources with that
	 * configuration; the placeholder text is returned only when the context has no Resources.
	 */
	public static String getLocalizedString(Context context,String langCode,int resId) {
		Locale newLocale = null;
		Resources currentResources = context.getResources();
		String resultText = "Can't get string!";
		if (currentResources != null) {

			Configuration currentConfig = currentResources.getConfiguration();
			Configuration newConfig = new Configuration(currentConfig);

			newLocale = toLocale(langCode);
			newConfig.locale = newLocale;

			Locale originalLocale = currentConfig.locale;
			applyLocale(currentResources, newLocale);
			try {
				Resources newResources = new Resources(currentResources.getAssets(),currentResources.getDisplayMetrics(),newConfig);
				resultText = newResources.getString(resId);
			} finally {
				// The finally block puts the original locale back even when getString throws.
				applyLocale(currentResources, originalLocale);
			}
		}
		return resultText;
	}

	private static void applyLocale(Resources res, Locale newLocale) {
		Configuration newConfig = new Configuration(res.getConfiguration());
		newConfig.locale = newLocale;
		// Null display metrics leave the current metrics unchanged.
		res.updateConfiguration(newConfig, null);
	}

	public static void setLocale(Context context, String lang){
		Resources res = context.getResources();
		if(res != null){
			Configuration conf = res.getConfiguration();
			Configuration newconf = new Configuration(conf);
			newconf.locale = toLocale(lang);
			applyLocale(res, newconf.locale);
		}
	}

	/**
	 * "zh_CN" becomes Locale("zh", "CN") and "en" becomes Locale("en"); parts after a second
	 * underscore are ignored.
	 */
	public static Locale toLocale(String s) {
		if (s.contains("_")) {
			String[] values = s.split("_");
			return new Locale(values[0], values[1]);
		} else {
			return new Locale(s);
		}
	}
}
