package com.talrera.adhelper.utils;

import com.talrera.adhelper.bean.NoBodyEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts any reply of a call typed NoBodyEntity (such as sendClick, whose reply may be empty or
 * not JSON) to an empty NoBodyEntity; other types go on to the next factory.
 */
public class NobodyConverterFactory extends Converter.Factory {

    public static NobodyConverterFactory create() {
        return new NobodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != NoBodyEntity.class) {
            return null;
        }
        return body -> {
            body.close();
            return new NoBodyEntity();
        };
    }
}
