/*
 * Supplies new FormatUssdUseCase objects to Dagger from one shared factory that holds no state.
 */
package com.example.hybridconnect.domain.ussd;

import dagger.internal.Factory;

public final class FormatUssdUseCase_Factory implements Factory<FormatUssdUseCase> {
  @Override
  public FormatUssdUseCase get() {
    return newInstance();
  }

  public static FormatUssdUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormatUssdUseCase newInstance() {
    return new FormatUssdUseCase();
  }

  /**
   * InstanceHolder is initialized only when create() first reads INSTANCE, so one shared factory
   * is built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FormatUssdUseCase_Factory INSTANCE = new FormatUssdUseCase_Factory();
  }
}
