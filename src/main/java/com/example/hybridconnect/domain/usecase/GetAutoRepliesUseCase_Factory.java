/*
 * Supplies GetAutoRepliesUseCase instances for Dagger. get resolves the AutoReplyRepository
 * provider and passes the repository to newInstance, which calls the one-argument constructor.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.repository.AutoReplyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutoRepliesUseCase_Factory implements Factory<GetAutoRepliesUseCase> {
  private final Provider<AutoReplyRepository> autoReplyRepositoryProvider;

  public GetAutoRepliesUseCase_Factory(
      Provider<AutoReplyRepository> autoReplyRepositoryProvider) {
    this.autoReplyRepositoryProvider = autoReplyRepositoryProvider;
  }

  @Override
  public GetAutoRepliesUseCase get() {
    // A new use case is built on every call. Whether the auto-reply repository is shared depends
    // on how its binding is scoped.
    return newInstance(autoReplyRepositoryProvider.get());
  }

  public static GetAutoRepliesUseCase_Factory create(
      Provider<AutoReplyRepository> autoReplyRepositoryProvider) {
    return new GetAutoRepliesUseCase_Factory(autoReplyRepositoryProvider);
  }

  public static GetAutoRepliesUseCase newInstance(AutoReplyRepository autoReplyRepository) {
    return new GetAutoRepliesUseCase(autoReplyRepository);
  }
}
