/*
 * Stand-in for AndroidSocialNetworks' SocialPerson, which no registry here serves.
 */
package com.androidsocialnetworks.lib;

/**
 * The user as a social network knows them; the app's server finds the account by the email.
 */
public class SocialPerson {
    public String email;
}
