/*
 * Each send builds a fresh JavaMail session from the system properties and sends one plain-text
 * message synchronously, so the caller blocks until the server answers.
 */
package com.zaldevo.imooc.logic.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails a crash report (subject = title, body = log) through the SMTP server, account and recipient
 * set by the JVM system properties readpen.mail.host, readpen.mail.port (25 when unset),
 * readpen.mail.user, readpen.mail.password and readpen.mail.to. Nothing is sent while
 * readpen.mail.host is unset.
 */
public class ReportSender {

    public static void send(String log, String title) throws Exception {
        String host = System.getProperty("readpen.mail.host");
        if (host == null) {
            return;
        }
        String user = System.getProperty("readpen.mail.user");
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", System.getProperty("readpen.mail.port", "25"));
        // Authentication is always on, with the user and password handed to MailAuthenticator.
        props.put("mail.smtp.auth", "true");
        Session session = Session.getInstance(props, new MailAuthenticator(user, System.getProperty("readpen.mail.password")));
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(user));
        // The recipient string is parsed as an address list, so several comma-separated addresses
        // are allowed.
        message.setRecipients(Message.RecipientType.TO, System.getProperty("readpen.mail.to"));
        // UTF-8 keeps non-ASCII titles and log text intact.
        message.setSubject(title, "UTF-8");
        message.setText(log, "UTF-8");
        // Delivery failures throw a MessagingException out to the caller.
        Transport.send(message);
    }
}
