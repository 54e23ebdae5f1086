/*
 * Supplies a fixed user name and password whenever a JavaMail session asks for authentication. The
 * no-argument constructor leaves both null.
 */
package com.zaldevo.imooc.logic.util;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class MailAuthenticator extends Authenticator{
    String username=null;
    String password=null;

    public MailAuthenticator(){
        super();
    }

    public MailAuthenticator(String username,String password) {
        super();
        this.username=username;
        this.password=password;
    }
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(username, password);
    }
}
