/*
 * Runtime-retained Dagger scope annotation that ActivityModule.provideActivity is bound in.
 */
package com.jalterel.catdrive.core.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {
}
