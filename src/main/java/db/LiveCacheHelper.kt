package db

import com.lordefen.commonsdk.CommonApplication
import com.tencent.wcdb.database.SQLiteDatabase
import com.tencent.wcdb.database.SQLiteOpenHelper

/** The live rooms' cache database (one table per room: its anonymous bidder names). */
class LiveCacheHelper private constructor() : SQLiteOpenHelper(CommonApplication.getContext(), "live_cache.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private val instance by lazy { LiveCacheHelper() }

        fun get(): LiveCacheHelper = instance
    }
}
