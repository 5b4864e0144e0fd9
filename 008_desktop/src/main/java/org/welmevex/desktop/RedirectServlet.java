/*
 * Answers each GET by redirecting to welmevex2, the path where the application configuration
 * registers the workbench entry point.
 */
package org.welmevex.desktop;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Redirects GET requests to the WelmeVex Manager startup page.
 */
public class RedirectServlet extends HttpServlet {

    private static final long serialVersionUID = 3199878209543010465L;

    /*
     * (non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
    {
      // The relative target is resolved against the request URL, and encodeRedirectURL lets the
      // container add a session id when cookies are not in use.
      res.sendRedirect(res.encodeRedirectURL("welmevex2"));
    }
}
