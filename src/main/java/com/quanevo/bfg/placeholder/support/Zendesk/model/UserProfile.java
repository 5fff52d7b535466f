/*
 * Holds the player's name and email for support code; Global gives an empty string for any value
 * that was not saved.
 */
package com.quanevo.bfg.placeholder.support.Zendesk.model;

/** The player's support profile. */
public class UserProfile {
    private final String m_Name;
    private final String m_Email;

    public UserProfile(String name, String email) {
        m_Name = name;
        m_Email = email;
    }

    public String getName() {
        return m_Name;
    }

    public String getEmail() {
        return m_Email;
    }
}
