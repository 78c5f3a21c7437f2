/*
 * Declares the single method through which a PendingMessagesReceiver has its dependencies filled
 * in.
 */
package com.example.hybridconnect.domain.messages;

public interface PendingMessagesReceiver_GeneratedInjector {
  void injectPendingMessagesReceiver(PendingMessagesReceiver pendingMessagesReceiver);
}
