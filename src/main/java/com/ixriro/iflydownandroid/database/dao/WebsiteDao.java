package com.ixriro.iflydownandroid.database.dao;

/**
 * Declares no methods, so implementing it adds no required members.
 */
public interface WebsiteDao {
}
