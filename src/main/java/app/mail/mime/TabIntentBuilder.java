/*
 * Puts several unrelated roles behind four untyped fields, each constructor filling them for one
 * role: a Custom Tabs VIEW intent builder (Intent, ExtraParams, instant-apps flag,
 * ActivityOptions), a debug logger (Logger, "DEBUG" prefix, console flag, PrintStream), a listener
 * holder (ListenerSource, Callback, ListenerProxy) and a disk-cache editor (CacheEntry, written
 * flags, DiskCache). Each instance method casts the fields to one role's types, so it assumes an
 * instance built by that role's constructor. The log methods find their caller through
 * getCallerElement, and the editor methods lock on the owning cache.
 */
package app.mail.mime;

import listener.ListenerProxy;
import listener.ListenerSource;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;

import jakarta.mail.Session;

import api34.Api34Options;

import api36.Api36Options;

import io.flutter.plugin.platform.m_2;

import params.ExtraParams;

import cache.CacheEntry;
import cache.DiskCache;

import callback.Callback;

import keys.TabSession;

import tabs.SessionBinder;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TabIntentBuilder {
	
	public final Object intent;
	public final Object extra;
	public boolean enableInstantApps;
	public Object activityOptions;
	
	public TabIntentBuilder(TabSession session) {
		this.intent = new Intent("android.intent.action.VIEW");
		this.extra = new ExtraParams(26);
		this.enableInstantApps = true;
		// With a session, the intent is limited to the session component's package and already
		// carries the session binder, which build() keeps.
		if (session != null) {
			final Intent i = (Intent) this.intent;
			i.setPackage(((ComponentName) session.componentName).getPackageName());
			final Bundle b = new Bundle();
			b.putBinder("android.support.customtabs.extra.SESSION", ((SessionBinder) session.binder));
			i.putExtras(b);
		}
	}
	
	public TabIntentBuilder(boolean isClosed, PrintStream s) {
		final Package p = Session.class.getPackage();
		final String s2;
		// getPackage() can return null; the fallback cuts Session's class name at its last dot, so
		// "jakarta.mail.Session" gives "jakarta.mail", and a name without a dot gives an empty
		// logger name.
		if (p != null) s2 = p.getName();
		else {
			final String s1 = Session.class.getName();
			final int s2Index = s1.lastIndexOf('.');
			s2 = s2Index > 0 ? s1.substring(0, s2Index) : "";
		}
		this.intent = Logger.getLogger(s2);
		this.extra = "DEBUG";
		this.enableInstantApps = isClosed;
		this.activityOptions = s == null ? System.out : s;
	}
	
	public void commit() throws IOException {
		// Works only on an instance from the DiskCache constructor; the cache finishes this edit
		// with its success argument set to true.
		DiskCache.completeEdit((DiskCache) this.activityOptions, this, true);
	}
	
	
	public m_2 build() {
	 
		Intent intent = (Intent)this.intent;
		// Without a session, a null binder is stored under the session key, so the built intent
		// always has that extra.
		if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
			Bundle b = new Bundle();
			b.putBinder("android.support.customtabs.extra.SESSION", null);
			intent.putExtras(b);
		}
		intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enableInstantApps);
		ExtraParams localRegistryLike = (ExtraParams)this.extra;
		localRegistryLike.getClass();
		final Bundle y = new Bundle();
		intent.putExtras(y);
		intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
		int SDK_INT = Build.VERSION.SDK_INT;
		
		String langTag = null;
		LocaleList localeList = LocaleList.getAdjustedDefault();
		if (localeList.size() > 0) {
			langTag = localeList.get(0).toLanguageTag();
		}
		// The first adjusted default locale, such as "en-US", becomes an Accept-Language header;
		// an existing headers bundle is reused, and a header already set there is kept.
		if (!TextUtils.isEmpty(langTag)) {
			Bundle localeBundle = 
				intent.hasExtra("com.android.browser.headers") 
				? intent.getBundleExtra("com.android.browser.headers") 
				: new Bundle();
			if (!localeBundle.containsKey("Accept-Language")) {
				localeBundle.putString("Accept-Language", langTag);
				intent.putExtra("com.android.browser.headers", localeBundle);
			}
		}
		
		// Both API blocks share one ActivityOptions created on demand; on API 36 and up both
		// configure it, and background interaction stays allowed unless the
		// DISABLE_BACKGROUND_INTERACTION extra is true.
		if (SDK_INT >= 34) {
			if ((ActivityOptions) this.activityOptions == null) {
				this.activityOptions = ActivityOptions.makeBasic();
			}
			Api34Options.configure((ActivityOptions) this.activityOptions);
		}
		if (SDK_INT >= 36) {
			if ((ActivityOptions) this.activityOptions == null) {
				this.activityOptions = ActivityOptions.makeBasic();
			}
			boolean allowBackground = !intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false);
			Api36Options.setBackgroundInteraction((ActivityOptions) this.activityOptions, allowBackground);
		}
		ActivityOptions options = (ActivityOptions) this.activityOptions;
		Bundle optionsBundle = options != null ? options.toBundle() : null;
		return new m_2(intent, optionsBundle, 7, false);
	}
	
	public TabIntentBuilder() {
		this.intent = new Intent("android.intent.action.VIEW");
		this.extra = new ExtraParams(26);
		this.enableInstantApps = true;
	}

	public TabIntentBuilder(Callback callback, ListenerSource source) {
		this.activityOptions = new ListenerProxy(this);
		this.extra = callback;
		this.intent = source;
	}

	public TabIntentBuilder(DiskCache cache, CacheEntry entry) {
		this.activityOptions = cache;
		this.intent = entry;
		// Readable entries get no flag array; others get one written flag per cache value, and
		// getFile sets the first.
		this.extra = entry.readable ? null : new boolean[cache.valueCount];
	}

	/**
	 * Used by the log primitives to log the caller information.
	 *
	 * @return stack trace element
	 */
	public static StackTraceElement getCallerElement(){
		// Frame 0 is this method, so index normally stops at 0; the second loop skips the run of
		// this class's frames, so a stack of getCallerElement, log, caller returns the caller's
		// frame.
		StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
		int index = 0;
		for (; index < stackTraceElements.length; index++) {
			String className = stackTraceElements[index].getClassName();
			if (TabIntentBuilder.class.getName().equals(className)) {
				break;
			}
		}
		int toReturn = index;
		while (toReturn < stackTraceElements.length) {
			StackTraceElement element = stackTraceElements[toReturn];
			String className = element.getClassName();
			if (!TabIntentBuilder.class.getName().equals(className)) {
				return element;
			}
			toReturn++;
		}
		// Reached when no frame outside this class follows the first frame of this class; the
		// placeholder has method "log" and line -1.
		return new StackTraceElement(TabIntentBuilder.class.getName(),
			"log",
			TabIntentBuilder.class.getName(),
				-1);
	}

	/**
	 * Returns the first file of the entry being edited and makes sure the
	 * cache directory exists.
	 */
	public File getFile() {
		DiskCache cache = (DiskCache) this.activityOptions;
		synchronized (cache) {
			CacheEntry foo = (CacheEntry) this.intent;
			// Only the editor currently assigned to the entry may go on, checked under the cache's
			// lock; any other editor gets IllegalStateException.
			if (foo.currentEditor != this) throw new IllegalStateException();
			if (!foo.readable) ((boolean[])this.extra)[0] = true;
			File file = foo.files[0];
			cache.directory.mkdirs();
			return file;
		}
	}
	
    public boolean isLoggable(Level level) {
		return this.enableInstantApps ? true : ((Logger)this.intent).isLoggable(level);
	}

	public void log(Level level, String message) {
	    Logger logger = (Logger) this.intent;
	    // Console printing ignores the level; the logger entry depends only on the logger's own
	    // level, so one message can go to both.
	    if (this.enableInstantApps) this.printLine(message);
	    if (logger.isLoggable(level)){
	        StackTraceElement element = getCallerElement();
	        logger.logp(level,
	            element.getClassName(),
	            element.getMethodName(),
	                message);
	    }
	}

	public void logWithArgs(Level level, String message,Serializable params) {
		if(this.enableInstantApps) {
			// params is a single MessageFormat argument, so "id {0}" with 42 prints "id 42", while
			// the logger still receives the unformatted message and params.
			message = MessageFormat.format(message, params);
			this.printLine(message);
		}
		if (((Logger) this.intent).isLoggable(level)){
			StackTraceElement e = getCallerElement();
			((Logger) this.intent).logp(level, e.getClassName(), e.getMethodName(),message, params);
		}
	}
	 
	/**
	 * Logs the text message and the stack trace of an exception thrown.
	 * 
	 * @param message
	 *            the message
	 * @param exception
	 *            the exception
	 */
	public void logWithException(Level level, String message,Exception exception) {
		if(this.enableInstantApps){
			this.printLine(message + ", THROW: ");
			exception.printStackTrace((PrintStream) this.activityOptions);
		}
		
		if (((Logger) this.intent).isLoggable(level)){
			StackTraceElement e = getCallerElement();
			((Logger) this.intent).logp(level, e.getClassName(), e.getMethodName(), message, exception);
		}
	}
	
	public void printLine(String text) {
		PrintStream s = (PrintStream) this.activityOptions;
		String prefix = (String) this.extra;
		// With the "DEBUG" prefix from the logging constructor, "x" prints as "DEBUG: x".
		if (prefix != null) s.println(prefix + ": " + text);
		else s.println(text);
	}
}
