/*
 * Holds the Room schema migrations in a list and exposes them as an array of Migration objects.
 * The only migration defined moves the schema from version 5 to 6.
 */
package com.ixriro.iflydownandroid.database

import androidx.room.migration.Migration

object Migrations {
    private val migrations = arrayListOf<Migration>().apply {
        // Version 5 to 6 creates the websites table and then seeds it with five default rows. It
        // runs the statements in that order because the insert needs the table.
        add(Migration(5, 6) { database ->
            val sqls = arrayListOf<String>()
            sqls.add("CREATE TABLE IF NOT EXISTS `websites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `imageBlob` BLOB)")
            // Each seeded row gets an empty image string and leaves imageBlob null.
            sqls.add("INSERT INTO websites (url,title,image) VALUES('https://google.com','Google',''),('https://youtube.com','Youtube',''),('https://www.facebook.com/','Facebook',''),('https://www.instagram.com','Instagram',''),('https://x.com','X/Twitter','')")
            sqls.forEach { sql -> database.execSQL(sql) }
        })
    }

    @JvmField
    val migrationList = migrations.toTypedArray()
}
