/*
 * Serves the root path by returning a view named debug-all.html. As a plain @Controller, the name
 * is resolved as a view and not written as the response body.
 */
package uml.tech.bigdata.daprservicesyslog.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@CrossOrigin
@RequestMapping("")
public class IndexController {

    @GetMapping("")
    public ModelAndView index() {
        return new ModelAndView("debug-all.html");
    }

}
