/*
 * Keeps process-wide singletons in static fields, all assigned once in onCreate: an ActivityStack,
 * the application Context and the Application itself. Several getters are aliases that return the
 * same field, and every getter returns null until onCreate has run.
 */
package com.melsafen.demo.mvplibrary;

import android.app.Application;
import android.content.Context;

import app.stack.ActivityStack;

public class BaseApplication extends Application {
   public static ActivityStack helper;
   public static BaseApplication instance;
   public static Context appContext;

   public static ActivityStack getHelper() {
      return helper;
   }

   public static BaseApplication getInstance() {
      return instance;
   }

   public static Context getAppContext() {
      return appContext;
   }

   public static Context getContext() {
      return appContext;
   }

   public static BaseApplication getApp() {
      return instance;
   }

   public static ActivityStack getActivityStack() {
      return helper;
   }

   public static ActivityStack getActivityManager() {
      return helper;
   }

   /**
    * Closes every open screen.
    */
   public void exitApp() {
      // Delegates to the stack created in onCreate, so this works only after that method has run.
      helper.finishAll();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      helper = new ActivityStack();
      appContext = getApplicationContext();
      instance = this;
   }
}
