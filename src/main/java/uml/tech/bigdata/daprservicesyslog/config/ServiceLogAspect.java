/*
 * Wraps every method of classes in the controller package with debug logging. It logs the request
 * headers, the called signature with its arguments, and the returned value. Each line is prefixed
 * by the traceparent header so that the lines of one request can be matched. The current request
 * is read from RequestContextHolder, so the advice relies on running inside a servlet request.
 * Exceptions from the controller pass through unchanged.
 */
package uml.tech.bigdata.daprservicesyslog.config;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class ServiceLogAspect {

    Log log = LogFactory.get();
    /**
     * Dates in returned values are logged in this pattern, while arguments use the default JSON
     * settings.
     */
    JSONConfig jsonConfig = JSONConfig.create().setDateFormat("yyyy-MM-dd HH:mm:ss");

    @Around("execution(* uml.tech.bigdata.daprservicesyslog.controller.*.*(..))")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {

        // When no request is bound to the current thread this cast yields null, and the next line
        // throws NullPointerException.
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = servletRequestAttributes.getRequest();

        JSONObject headers = new JSONObject();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()){
            String key = headerNames.nextElement();
            String value = request.getHeader(key);
            headers.set(key, value);
        }

        // getStr returns null when the traceparent header is absent, and the prefix then prints as
        // null.
        log.debug("{} {}", headers.getStr("traceparent"), headers.toString());

        // 参数
        Object[] args = proceedingJoinPoint.getArgs();
        log.debug("{} 调用 {} 参数 {}", headers.getStr("traceparent"), proceedingJoinPoint.getSignature().toString(), JSONUtil.toJsonStr(args));

        // 响应
        Object proceed = proceedingJoinPoint.proceed(args);
        log.debug("{} 返回 {}", headers.getStr("traceparent"), JSONUtil.toJsonStr(proceed, jsonConfig));

        return proceed;
    }

}
