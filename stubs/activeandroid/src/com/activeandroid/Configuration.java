// Replacement of ActiveAndroid's Configuration (the app's fork), written from this app's callers: the
// context, the model classes that get tables, and the account whose database is open.
package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

    private final Context context;
    private final List<Class<? extends Model>> modelClasses;
    private volatile boolean isLogin;
    private volatile String accountId;

    private Configuration(Builder builder) {
        this.context = builder.context;
        this.modelClasses = builder.modelClasses;
        this.isLogin = builder.isLogin;
        this.accountId = builder.accountId;
    }

    public Context getContext() {
        return context;
    }

    public List<Class<? extends Model>> getModelClasses() {
        return modelClasses;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getAccountId() {
        return accountId;
    }

    void setAccount(boolean isLogin, String accountId) {
        this.isLogin = isLogin;
        this.accountId = accountId;
    }

    public static class Builder {
        private final Context context;
        private List<Class<? extends Model>> modelClasses = new ArrayList<>();
        private boolean isLogin;
        private String accountId;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setModelClasses(List<Class<? extends Model>> modelClasses) {
            this.modelClasses = new ArrayList<>(modelClasses);
            return this;
        }

        public Builder setIsLogin(boolean isLogin) {
            this.isLogin = isLogin;
            return this;
        }

        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Configuration create() {
            return new Configuration(this);
        }
    }
}
