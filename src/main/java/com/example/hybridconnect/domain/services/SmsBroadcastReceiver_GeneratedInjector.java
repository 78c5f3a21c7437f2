/*
 * Declares the method used to fill in an SmsBroadcastReceiver's injected fields.
 */
package com.example.hybridconnect.domain.services;

public interface SmsBroadcastReceiver_GeneratedInjector {
  void injectSmsBroadcastReceiver(SmsBroadcastReceiver smsBroadcastReceiver);
}
