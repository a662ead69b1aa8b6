/*
 * Requests the site's logo with a GET to site/logo/ plus the site's remote id.
 */
package com.solravex.tesalocklibrary;

class SiteLogoRequest extends ApiRequest {
    public SiteLogoRequest(DatabaseSite site) {
        super("site/logo/"+site.getRemoteId(), WebServiceTask.HttpMethod.GET);
    }
}
