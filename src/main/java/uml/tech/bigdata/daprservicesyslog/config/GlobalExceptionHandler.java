/*
 * Turns exceptions thrown while handling requests into a Result body instead of an error page.
 * Validation failures get one message joining every field error. Any other exception gets its own
 * message and, for non-CORS requests, a stack trace. Both handlers answer with HTTP 200 and put
 * 503 in the body's status field, so callers must read that field rather than the HTTP code.
 */
package uml.tech.bigdata.daprservicesyslog.config;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.cors.CorsUtils;

import uml.tech.bigdata.daprservicesyslog.pojo.result.Result;

@RestControllerAdvice
public class GlobalExceptionHandler {

    Log log = LogFactory.get();

    /**
     * 请求参数异常
     */
    @ExceptionHandler({MethodArgumentNotValidException.class})
    @ResponseStatus(code = HttpStatus.OK)
    public Result handlerValidException(MethodArgumentNotValidException e){
        log.error(e);
        BindingResult r = e.getBindingResult();

        List<String> errorList = new ArrayList<>();
        // Each field error becomes "field message": a field opIp with message "must not be null"
        // gives "opIp must not be null". Object-level errors are not included, because only
        // getFieldErrors is read.
        r.getFieldErrors().forEach(item -> {
            String message = StrUtil.format("{} {}",item.getField(),item.getDefaultMessage());
            errorList.add(message);
        });

        Result result = new Result();
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        // Messages are joined with commas, so two errors give "a msg1,b msg2". With no field
        // errors the message is an empty string.
        result.setMessage(CollUtil.join(errorList, ","));
        return result;
    }

    /**
     * 全局异常处理
     */
    @ExceptionHandler({Exception.class})
    @ResponseStatus(code = HttpStatus.OK)
    public Result handler(Exception e, HttpServletRequest request){
        // Spring picks the most specific matching handler, so argument validation failures go to
        // the method above and never reach this one.
        log.error(e);
        Result result = new Result();
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        // getMessage can be null for some exceptions, and the message field is then null.
        result.setMessage(e.getMessage());
        // 跨域请求不返回堆栈
        if (!CorsUtils.isCorsRequest(request)) {
            result.setTrace(ExceptionUtil.stacktraceToString(e));
        }
        return result;
    }

}
