package javax.servlet.http;

import java.util.Enumeration;

/** Stand-in for the Servlet API's request (javax.servlet-api): only the members the app calls. */
public interface HttpServletRequest {
    Enumeration<String> getParameterNames();

    String[] getParameterValues(String name);
}
