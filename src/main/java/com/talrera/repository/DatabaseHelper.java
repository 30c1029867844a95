package com.talrera.repository;

import com.talrera.repository.dao.UserDao;

public class DatabaseHelper {

    /** Makes sure the user has a row, with every tip flag still false. */
    public static void checkUser(UserDao userDao, String userId) {
        if (userDao.hasUser(userId) == 0) {
            User user = new User();
            user.setUserId(userId);
            userDao.insert(user);
        }
    }
}
