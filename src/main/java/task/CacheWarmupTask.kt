package task

typealias CacheWarmupTask = a7.CacheWarmupTask
