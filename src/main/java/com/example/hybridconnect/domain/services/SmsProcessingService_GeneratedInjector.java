/*
 * Declares the method used to fill in an SmsProcessingService's injected fields.
 */
package com.example.hybridconnect.domain.services;

public interface SmsProcessingService_GeneratedInjector {
  void injectSmsProcessingService(SmsProcessingService smsProcessingService);
}
