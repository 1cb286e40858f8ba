// Stand-in for ARouter's @Route annotation (com.alibaba:arouter-annotation), which is not usable here.
// ARouter.init finds the classes carrying it among the app's own classes.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an Activity or Fragment as the destination of a route path such as "/main/MainFragment". */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    /**
     * Only path here, unlike the real annotation, which also has group, name and priority.
     */
    String path();
}
