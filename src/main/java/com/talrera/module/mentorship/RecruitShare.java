/*
 * Public-field data holder with two counts and a share URL, and no logic.
 */
package com.talrera.module.mentorship;

public class RecruitShare {

    /**
     * dollNumber : 139
     * studentsNumber : 66
     */

    public int dollNumber;
    public String shareUrl;
    public int studentsNumber;
}
