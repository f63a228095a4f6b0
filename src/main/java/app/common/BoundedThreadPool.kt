package app.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One shared pool for background work: as many threads as cores (at least 2), idle ones end
 * after 30 s, at most 128 tasks wait; beyond that the caller's thread runs the task.
 */
object BoundedThreadPool {
    private val SIZE = Math.max(2, Runtime.getRuntime().availableProcessors())

    @JvmField
    val executor: ExecutorService = ThreadPoolExecutor(
        SIZE, SIZE, 30, TimeUnit.SECONDS, LinkedBlockingQueue(128),
        ThreadPoolExecutor.CallerRunsPolicy()
    ).apply { allowCoreThreadTimeOut(true) }

    @JvmStatic
    val instance: BoundedThreadPool
        get() = this

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
