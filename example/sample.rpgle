     /**
      * \brief Order calculations
      * \author jdoe
      * \rev 2024-04-01 asmith
      * first version
      */
     H NOMAIN DATFMT(*ISO-) TIMFMT(*HMS:)
     H OPTION(*SRCSTM:*NODEBUGIO) DFTACTGRP(*CALLER)
     H BNDDIR('QC2LE':'ORDERS')
     FORDERS    IF   E           K DISK
     FCUSTOMER  UF A E           K DISK
      /COPY QRPGLESRC,ORDERPR
      /INCLUDE QRPGLESRC,LOGPR
      * TODO check the discount rules
      * FIXME rounding of totals
     /**
      * \brief Calculate an order total
      * \param qty quantity ordered
      * \return the total
      */
     D calcTotal       PR            15P 2
     D  qty                          10I 0 CONST
     /**
      * \brief Write a log message
      */
     D logIt           PR
     D  msg                          50A   CONST
     D  level                        10I 0 CONST

     /**
      * \brief The order total
      */
     P calcTotal       B                   EXPORT
     D calcTotal       PI            15P 2
     D  qty                          10I 0 CONST
     C     CHECKQTY      BEGSR
     C                   ENDSR
     C                   RETURN    qty
     P calcTotal       E

     P logIt           B
     D logIt           PI
     D  msg                          50A   CONST
     D  level                        10I 0 CONST
      /FREE
        BEGSR writeLog;
        ENDSR;
      /END-FREE
     P logIt           E
