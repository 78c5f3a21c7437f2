/*
 * Declares the method used to fill in a MessageForwardingService's injected fields.
 */
package com.example.hybridconnect.domain.services;

public interface MessageForwardingService_GeneratedInjector {
  void injectMessageForwardingService(MessageForwardingService messageForwardingService);
}
