package com.instacart.telvaren.v2.schedule.vacation

/**
 * Holds the endpoint used for vacation requests.
 */
class VacationRepoApiImpl(val vacationsEndpoint: ISVacationsEndpoint)
