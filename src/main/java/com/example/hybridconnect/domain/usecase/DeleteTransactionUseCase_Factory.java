/*
 * Supplies DeleteTransactionUseCase, which takes no dependencies. Because the factory is
 * stateless, every create call returns one shared instance.
 */
package com.example.hybridconnect.domain.usecase;

import dagger.internal.Factory;

public final class DeleteTransactionUseCase_Factory implements Factory<DeleteTransactionUseCase> {
  @Override
  public DeleteTransactionUseCase get() {
    return newInstance();
  }

  public static DeleteTransactionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteTransactionUseCase newInstance() {
    return new DeleteTransactionUseCase();
  }

  /**
   * This holder class is loaded, and INSTANCE built, only on the first create call. The JVM's
   * class initialization makes that step thread safe.
   */
  private static final class InstanceHolder {
    private static final DeleteTransactionUseCase_Factory INSTANCE = new DeleteTransactionUseCase_Factory();
  }
}
