/*
 * Thread factory that wraps the default factory and numbers each thread it creates.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {

  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final AtomicInteger threadCount = new AtomicInteger(1);

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = defaultFactory.newThread(runnable);
    // The counter starts at 1, so names run PlayBillingLibrary-1, -2 and so on; getAndIncrement
    // keeps them unique under concurrent calls.
    thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
    return thread;
  }
}
